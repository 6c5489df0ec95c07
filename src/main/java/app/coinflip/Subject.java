package app.coinflip;

/**
 * The argument that OpFunction.MODE_ONE names by its simple class name.
 */
public class Subject {}
