/*
 * String field whose setValue checks the text against two digit-and-hyphen patterns only when the
 * context lacks version 6.0 support and the alternate tag is not in use; otherwise, and always in
 * loadValue, the value is stored without checks.
 */
package ZalveVik;

/**
 * String field with format validation for qbxml versions below 6.0.
 */
public class DateProperty extends StringField {
    public DateProperty(Object parent, String label, String altLabel, String format, int fieldCode, int zeroCode, int defaultCode) {
        super(parent, label, altLabel, format, fieldCode, zeroCode, defaultCode);
        maxLength = 0;
    }

    public void loadValue(String value) throws QbException2 {
        this.value = value;
    }

    public void setValue(String value) throws QbException2 {
        if (value == null)
            throw new QbException(102);

        if (usesAltTag()) {
            this.value = value.trim();
            return;
        }

        // Version 6.0 and later, like the alternate tag, store the trimmed text without any
        // pattern check.
        if (context.supportsVersion("6.0")) {
            this.value = value.trim();
            return;
        }
        else {
            // A value equal to original is stored unchecked. Patterns are checked on the trimmed
            // text: " 12-3456789 " trims to ten characters with its hyphen at index 2 and passes;
            // "123-45-6789" is eleven characters with hyphens at 3 and 6 and passes; "12345" is
            // too short and raises error 102.
            if (!value.equals(original)) {
                boolean validate = true;

                String trimmed = value.trim();                                  // Get rid of any surrounding whitespace..

                if (trimmed.length() < 10)
                    throw new QbException(102);

                // Validate nn-nnnnnnn
                if (trimmed.length() == 10) {

                    for (int i = 0; i < 10; i++) {
                        if (i == 2)
                            validate = validate && trimmed.charAt(2) == '-';
                        else
                            validate = validate && trimmed.charAt(i) >= '0' && trimmed.charAt(i) <= '9';
                    }
                }
                else
                    validate = false;

                // Alternatively, validate nnn-nn-nnnn
                if (!validate && trimmed.length() == 11) {
                    validate = true;
                    for (int i = 0; i < 11; i++) {
                        if (i == 3 || i == 6)
                            validate = validate && trimmed.charAt(i) == '-';
                        else
                            validate = validate && trimmed.charAt(i) >= '0' && trimmed.charAt(i) <= '9';
                    }
                }

                if (!validate)
                    throw new QbException(102);
            }

            // In this branch the untrimmed value is stored, so surrounding spaces survive
            // validation.
            this.value = value;
        }
    }
}
