/*
 * Plain JUnit tests of small parts of the rules parser. They cover the not function, the boolean
 * converter, OpFunction's two modes, and the parser that reads an optional leading sign.
 */
package app.coinflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class RulesParsingTest {
    @Test
    public void notNegatesItsArgument() {
        Builder b = new Builder();
        assertFalse(new NotFunction().evaluate(b, null, BooleanValue.of(true)).getValue());
        assertTrue(new NotFunction().evaluate(b, null, BooleanValue.of(false)).getValue());
    }

    @Test
    public void booleanConverterTakesBooleansAndNamesWhatItRefuses() {
        BooleanConverter converter = new BooleanConverter();
        assertTrue(converter.isBoolean(Boolean.TRUE));
        assertTrue(converter.toBoolean(Boolean.TRUE, null).getValue());
        assertFalse(converter.isBoolean("yes"));
        String message = converter.createError("yes").getMessage();
        // The error message names both the refused value and the converter.
        assertTrue(message, message.contains("yes") && message.contains("BooleanConverter"));
    }

    @Test
    public void opFunctionModes() {
        assertSame(Unit.INSTANCE, OpFunction.MODE_ZERO.invoke(new NonNullValue()));
        assertEquals("Subject", OpFunction.MODE_ONE.invoke(new Subject()));
        NullPointerException e = assertThrows(NullPointerException.class, () -> OpFunction.MODE_ZERO.invoke(null));
        assertTrue(e.getMessage(), e.getMessage().contains("parameter " + ParamNames.PARAM_NAME + " "));
    }

    @Test
    public void signedNumberParserReadsALeadingSign() {
        List<Object> seen = new ArrayList<>();
        SignedNumberParser parser = new SignedNumberParser((context, value) -> seen.add(value), "sign");
        // A sign is consumed and the next index, 1, is returned. The callback is given true for a
        // minus and false for a plus, as seen ends up as [true, false].
        assertEquals(1, parser.parse(null, "-5", 0));
        assertEquals(1, parser.parse(null, "+5", 0));
        // Without a sign, no index is returned. Instead the parser hands back a step that stays at
        // index 0 and passes the character '5' on to this same parser.
        ParseStep step = (ParseStep) parser.parse(null, "5", 0);
        assertEquals(0, step.index);
        assertEquals('5', step.next.ch);
        assertSame(parser, step.next.parser);
        // Empty input returns 0 and never calls the callback.
        assertEquals(0, parser.parse(null, "", 0));
        assertEquals(Arrays.asList(true, false), seen);
        assertEquals("sign", parser.toString());
    }
}
