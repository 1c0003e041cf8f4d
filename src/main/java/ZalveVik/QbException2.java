package ZalveVik;

/**
 * Base exception type of the package, carrying an error code and a message.
 */
public class QbException2 extends Exception {

    /**
     * A misc. system error occurred.
     */
    public static final int SYSTEM_ERROR = 700;
    /**
     * The request has timed out.
     */
    public static final int TIMEOUT = 201;
    /**
     * A parameter contained an invalid value.
     */
    public static final int INVALID_ARGUMENT = 202;
    /**
     * Could not create a temporary file to decode the data.
     */
    public static final int TEMP_FILE_FAILED = 285;
    /**
     * The request has been interrupted.
     */
    public static final int INTERRUPTED = 301;
    /**
     * This functionality is not available.
     */
    public static final int NOT_AVAILABLE = 702;
    /**
     * The error code associated with this instance.
     */
    public int errorCode;
    /**
     * The error message associated with this instance; when null, a message
     * is generated from the error code.
     */
    public String message = "";

    public void clearMessage() {
    }

    public QbException2() {
    }

    /**
     * A message-only instance carries error code 0.
     */
    public QbException2(String message) {
        this.errorCode = 0;
        this.message = message;
    }

    public QbException2(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    /**
     * Creates an instance with a specified code and a message generated from
     * that code.
     */
    public QbException2(int code) {
        // The null message makes getMessage build the text from the code on first use.
        this(code, null);
    }

    /**
     * Creates an instance with the code and message of another one.
     *
     * @param other the other existing instance.
     */
    public QbException2(QbException2 other) {
        // The other instance goes through getMessage, so a null message there is generated before
        // it is copied.
        this(other.getErrorCode(), messageOf(other));
    }

    /**
     * Creates an instance with a system error message built from the given
     * throwable.
     */
    public QbException2(Throwable last) {
        // The code is always SYSTEM_ERROR, whatever the throwable is.
        this(codeOf(last), "System error: " + last.toString());
    }

    /**
     * Gets the error code for the given throwable; always a system error.
     */
    private static int codeOf(Throwable throwable) {
        return SYSTEM_ERROR;
    }

    /**
     * Gets the code that defines this exception.
     *
     * @return the integer code of this instance.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Gets the exception message, generating one from the error code if none
     * has been set.
     *
     * @return the detailed text defining the error encountered.
     */
    public String getMessage() {
        // Text is generated only for a null message and then cached in the field. The no-argument
        // constructor leaves "" as the message, so it gets no generated text.
        if (message == null) {
            switch (errorCode) {
                case TIMEOUT:
                    message = "Timeout.";
                    break;
                case INVALID_ARGUMENT:
                    message = "Invalid argument.";
                    break;
                case TEMP_FILE_FAILED:
                    message = "Could not create a temporary file to decode the data.";
                    break;
                case INTERRUPTED:
                    message = "Interrupted.";
                    break;
                case NOT_AVAILABLE:
                    message = "This functionality is not available.";
                    break;
                default:
                    // Codes without a case, SYSTEM_ERROR included, fall here. For example, 700
                    // gives "Unknown error (code 700)."
                    message = "Unknown error (code " + errorCode + ").";
            }
        }
        return message;
    }

    /**
     * Gets the exception message from another exception.
     *
     * @param exception the other existing exception instance.
     * @return the message of that exception.
     */
    public static String messageOf(Exception exception) {
        return exception.getMessage();
    }
}
