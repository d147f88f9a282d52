/*
 * An empty final class with no fields or methods, so it cannot be subclassed.
 */
package harry.keyboard.stylishkeyboard.bahubali;

public final class ConstantsHolder {}
