/*
 * Turns a signed token string into a Session. The auth0 JWT library parses the token and
 * JwtChecks.verify checks it against the key. The claims then supply the flags, a UUID user id, an
 * optional email and a required session id. Parse and verification failures become a DecException
 * with kind 1, and a missing user or session id gives kind 2. The outer catch rethrows everything
 * unchanged, so checked exceptions reach the caller undeclared.
 */
package app.coinflip;

import bitpit.launcher.util.exception.DecException;
import bitpit.launcher.util.exception.JvException;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import java.util.UUID;

public final class SessionParser
{
	public static Session parseSession(final String token, final SignatureKey key)
	{
		try
		{
			final JWT jwt;
			try
			{
				// lets the checked JvException thrown by verify be caught below
				if(false)
				{
					throw (JvException) null;
				}
				jwt = new JWT(token);
				JwtChecks.verify(jwt, key);
			}
			catch(final DecodeException dex)
			{
				throw new DecException(null, dex, 1);
			}
			catch(final JvException jex)
			{
				throw new DecException(null, jex, 1);
			}
			final Integer flg = jwt.getClaim("flg").asInt();
			// An absent flg claim counts as 0, so the 0x20000 bit test below then yields false.
			final int intValue = flg != null ? flg : 0;
			final boolean guest = JwtChecks.isGuest(jwt);
			SessionFlags sessionFlags;
			if(guest)
			{
				sessionFlags = new SessionFlags(false, false, true);
			}
			else
			{
				final boolean pro = ClaimDefaults.orDefault(jwt.getClaim("pro").asBoolean(), Boolean.TRUE);
				// The second flag is bit 17 of flg: flg 0x20001 gives true, while 0x1 gives false.
				// Boolean.TRUE is passed as the fallback for the pro claim.
				sessionFlags = new SessionFlags(pro, (intValue & 131072) == 0x20000, false);
			}
			final String subject = jwt.getSubject();
			UUID openId;
			if(subject != null)
			{
				try
				{
					// A subject that does not parse as a UUID is treated like a missing one.
					openId = UUID.fromString(subject);
				}
				catch(final IllegalArgumentException ignore)
				{
					openId = null;
				}
			}
			else
			{
				openId = null;
			}
			final UUID nid;
			if(openId != null)
			{
				nid = openId;
			}
			else
			{
				throw new DecException("user id missing", null, 2);
			}
			// The email is not checked and may be null in the Session.
			final String email = jwt.getClaim("eml").asString();
			final String id = jwt.getClaim("sid").asString();
			final String sid;
			if(id != null)
			{
				sid = id;
			}
			else
			{
				throw new DecException("session missing", null, 2);
			}
			return new Session(nid, email, sid, sessionFlags, jwt);
		}
		catch(final Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
