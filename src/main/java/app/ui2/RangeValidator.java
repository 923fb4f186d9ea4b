/*
 * Validates one parsed value per call. The final kind chooses one of three rules: a non-empty
 * string check, a non-negative long check, or a 1 to 100 long range check. The argument must be
 * the String or Long that the kind expects, or the cast throws. A null argument throws
 * NullPointerException for every kind, either from length() or from unboxing.
 */
package app.ui2;

import validation.ValueValidator;

/** Checks a parsed value; the kind picks the rule. */
public final class RangeValidator implements ValueValidator {
    /**
     * Set once in the constructor. Any value without its own case falls through to the string
     * rule.
     */
    public final int kind;

    public RangeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object obj) {
        // The unused companion reads below keep their classes initialised as before.
        switch (this.kind) {
            // Kinds 0, 7, 8, 20, 22 and 24, plus every unlisted kind, need a string of at least
            // one character. The unlisted kinds are 1, 3, 5, 15, 19, 21, 23, anything from 25 up,
            // and negatives.
            case 0:
                return ((String) obj).length() >= 1;
            case 2:
                // Kinds 2, 4, 9 through 12 and 16 through 18 accept zero or any positive long. For
                // example, 0 passes and -1 fails.
                return ((Long) obj).longValue() >= 0L;
            case 4:
                return ((Long) obj).longValue() >= 0L;
            case 6: {
                long longValue = (Long) obj;
                // Kinds 6, 13 and 14 accept 1 to 100 inclusive. So 1 and 100 pass, while 0 and 101
                // fail.
                return longValue > 0L && longValue <= 100L;
            }
            case 7: {
                String s = (String) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return s.length() >= 1;
            }
            case 8: {
                String s = (String) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return s.length() >= 1;
            }
            case 9: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue >= 0L;
            }
            case 10: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue >= 0L;
            }
            case 11: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue >= 0L;
            }
            case 12: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue >= 0L;
            }
            case 13: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue > 0L && longValue <= 100L;
            }
            case 14: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilitySpec.defaults;
                return longValue > 0L && longValue <= 100L;
            }
            case 16: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilityRange.defaults;
                return longValue >= 0L;
            }
            case 17: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilityTimer.defaults;
                return longValue >= 0L;
            }
            case 18: {
                long longValue = (Long) obj;
                StateConverters defaults = VisibilityTimer.defaults;
                return longValue >= 0L;
            }
            case 20:
                return ((String) obj).length() >= 1;
            case 22:
                return ((String) obj).length() >= 1;
            case 24:
                return ((String) obj).length() >= 1;
            default:
                return ((String) obj).length() >= 1;
        }
    }
}
