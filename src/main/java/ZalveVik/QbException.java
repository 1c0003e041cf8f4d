/*
 * Carries an int error code and message text, plus an optional detail string, on top of
 * QbException2, whose errorCode and message fields every constructor fills. Codes come from the
 * constants at the bottom, or from mapErrorCode, which folds an outside numeric code into one of
 * them. getErrorMessage supplies standard text for a code, and the QbException(int) constructor
 * uses it so a caller can throw with just a code. getErrorCode and getMessage read the inherited
 * fields back as stored.
 */
package ZalveVik;

public class QbException extends QbException2 {
  /**
   * Extra text kept beside the message; of the constructors only the (int, String, String) one
   * sets it, and otherwise it stays empty.
   */
  public String detail = "";

  /**
   * Translates an outside numeric code by exact match only. Each listed input has one target,
   * except that 3130 and 3140 share ERROR_808, and anything unlisted, 0 and negatives included,
   * gives ERROR_899. Example: 2030 returns UNSUPPORTED_SIGNON_VERSION (654), which has text in
   * getErrorMessage, while 3000 returns ERROR_803, for which getErrorMessage answers "Unknown.".
   */
  public static int mapErrorCode(int qbxmlError) {
    switch (qbxmlError) {
      case 1000: return ERROR_801;
      case 1010: return ERROR_802;
      case 2000: return AUTH_FAILED;
      case 2010: return ACCESS_NOT_AUTHORIZED;
      case 2020: return SESSION_AUTH_REQUIRED;
      case 2030: return UNSUPPORTED_SIGNON_VERSION;
      case 2040: return QBO_INTERNAL_ERROR;
      case 3000: return ERROR_803;
      case 3090: return ERROR_804;
      case 3100: return ERROR_805;
      // 3101 is the one input mapped into the 1xx field-value group rather than the 65x or 8xx
      // ranges the other cases use.
      case 3101: return INVALID_DOLLAR_AMOUNT;
      case 3120: return ERROR_807;
      case 3130: case 3140: return ERROR_808;
      case 3170: return ERROR_819;
      case 3175: return ERROR_809;
      case 3180: return ERROR_810;
      case 3200: return ERROR_811;
      case 3205: return ERROR_812;
      case 3220: return ERROR_813;
      case 3231: return ERROR_814;
      case 3240: return ERROR_815;
      case 3250: return ERROR_816;
      case 3260: return ERROR_817;
      case 3280: return ERROR_818;
      default: return ERROR_899;
    }
  }

  /**
   * Returns fixed text for the named codes from NO_ERROR through OBJECT_NOT_FOUND. Every ERROR_nnn
   * constant, and any other number such as the 700 used for wrapped throwables, falls to default
   * and gets "Unknown.".
   */
  public static String getErrorMessage(int code) {
    switch (code) {
      case QbException.NO_ERROR: return "No error.";
      case QbException.STRING_TOO_LONG: return "String too long.";
      case QbException.INVALID_TAX_ID: return "Tax identity must be in format ##-#######. (If working with the Canadian edition please set QBXMLVersion first.)";
      case QbException.INVALID_DATE: return "Invalid date format.";
      case QbException.INVALID_ENUM_VALUE: return "Invalid value for enumerated field.";
      case QbException.INVALID_INTEGER: return "Invalid integer.";
      case QbException.INVALID_DOLLAR_AMOUNT: return "Invalid dollar amount.";
      case QbException.INVALID_BOOLEAN: return "Invalid boolean value (must be 'true' or 'false').";
      case QbException.INVALID_NUMBER: return "Invalid number.";
      case QbException.MISSING_1099_ADDRESS: return "Valid US address with City, State, Zip must be specified for 1099 Vendors.";
      case QbException.BAD_STRING_FORMAT: return "Bad string format.";
      case QbException.REQUIRED_FIELD_MISSING: return "Required field unspecified.";
      case QbException.NEGATIVE_LINE_COUNT: return "Array line count must be nonnegative.";
      case QbException.INDEX_OUT_OF_BOUNDS: return "Array index out of bounds.";
      case QbException.INVALID_FIELD_INDEX: return "Invalid field index.";
      case QbException.UNKNOWN_QUERY_FIELD: return "Unknown query field.";
      case QbException.FIELD_NOT_SPECIAL: return "Field not accessible as a special field.";
      case QbException.READONLY_FIELD_WRITE: return "Write access attempted of readonly field.";
      case QbException.WRITEONLY_FIELD_READ: return "Read access attempted of writeonly field.";
      case QbException.BALANCE_RANGE_CONFLICT: return "Only one of BalanceMinimum and BalanceMaximum may be specified.";
      case QbException.QB_ACCESS_FAILED: return "Could not access QuickBooks.";
      case QbException.FILE_OPEN_FAILED: return "Could not open specified file.";
      case QbException.UNSUPPORTED_QB_VERSION: return "The version of QuickBooks currently being used is not supported.";
      case QbException.QB_NOT_INSTALLED: return "QuickBooks has not been installed properly.";
      case QbException.WRONG_FILE_VERSION: return "The specified file was of an incorrect version.";
      case QbException.QB_START_FAILED: return "Could not start QuickBooks.";
      case QbException.QB_MODE_MISMATCH: return "QuickBooks is open in a mode different than the one requested.";
      case QbException.QB_NOT_ACCESSIBLE: return "QuickBooks cannot currently be accessed.";
      case QbException.APP_NAME_REQUIRED: return "An application name must be specified.";
      case QbException.FILE_NAME_REQUIRED: return "A file name must be specified if one is not currently open in QuickBooks.";
      case QbException.ACCESS_DENIED: return "Access denied.";
      case QbException.QB_BUSY: return "QuickBooks is busy and cannot open your application in the mode requested.";
      case QbException.COMPANY_FILE_NOT_OPEN: return "A company file must be open for this operation.";
      case QbException.AUTH_FAILED: return "Authentication failed.";
      case QbException.ACCESS_NOT_AUTHORIZED: return "Access not authorized.";
      case QbException.SESSION_AUTH_REQUIRED: return "Session authentication is required before connecting.";
      case QbException.UNSUPPORTED_SIGNON_VERSION: return "Unsupported signon version.";
      case QbException.QBO_INTERNAL_ERROR: return "An internal QuickBooks Online error has occurred.";
      case QbException.CONNECTION_FAILED_UNKNOWN: return "The connection to QuickBooks has failed for an unknown reason.";
      case QbException.MESSAGE_NOT_FOUND: return "QuickBooks does not have a record of the specified message.";
      case QbException.OBJECT_NOT_FOUND: return "The object requested does not exist in QuickBooks.";
      default: if (code == NO_ERROR) return "No error.";
               return "Unknown.";
    }
  }

  /**
   * With no code given, the error is recorded as ERROR_999, and the text "Unknown." matches what
   * getErrorMessage gives for unlisted codes.
   */
  public QbException() {
    super("Unknown."); super.errorCode = ERROR_999;
  }

  public QbException(String s) {
    super(s); super.errorCode = ERROR_999;
  }

  /**
   * Code and text are stored as given, with no check that the code is a constant here or that the
   * text matches getErrorMessage; DateField.setValue, for instance, passes INVALID_DATE with its
   * own format text.
   */
  public QbException(int code, String s) {
    super(s); super.errorCode = code;
  }

  public QbException(int code, String s, String d) {
    super(s); super.errorCode = code; this.detail = d;
  }

  /**
   * The message comes from getErrorMessage, so QbException(INVALID_DATE) reads "Invalid date
   * format." and a code without text, such as ERROR_801, reads "Unknown.".
   */
  public QbException(int c) {
    super(getErrorMessage(c)); super.errorCode = c;
  }

  public int getErrorCode() {
    return super.errorCode;
  }

  /**
   * Returns the stored message field directly rather than deferring to QbException2's own
   * getMessage.
   */
  public String getMessage() {
    return super.message;
  }

  /**
   * Any throwable yields code 700 with the text "System error"; 700 is not among the named
   * constants below, so getErrorMessage gives "Unknown." for it.
   */
  public QbException(Throwable t) {
    super("System error"); super.errorCode = 700;
  }

  /**
   * Codes are grouped by hundreds, as the getErrorMessage texts show. 101-110 are field values
   * that fail format checks, 201 is a missing required field, 301-304 are array and field-index
   * errors, 401-403 are special, read-only and write-only field access, and 501 is a query range
   * conflict.
   */
  public final static int NO_ERROR = 0;
  public final static int STRING_TOO_LONG = 101;
  public final static int INVALID_TAX_ID = 102;
  public final static int INVALID_DATE = 103;
  public final static int INVALID_ENUM_VALUE = 104;
  public final static int INVALID_INTEGER = 105;
  public final static int INVALID_DOLLAR_AMOUNT = 106;
  public final static int INVALID_BOOLEAN = 107;
  public final static int INVALID_NUMBER = 108;
  public final static int MISSING_1099_ADDRESS = 109;
  public final static int BAD_STRING_FORMAT = 110;
  public final static int ERROR_111 = 111;
  public final static int ERROR_112 = 112;


  public final static int ERROR_141 = 141;
  public final static int ERROR_161 = 161;
  public final static int ERROR_162 = 162;
  public final static int ERROR_163 = 163;
  public final static int ERROR_181 = 181;

  public final static int REQUIRED_FIELD_MISSING = 201;
  public final static int ERROR_211 = 211;

  public final static int NEGATIVE_LINE_COUNT = 301;
  public final static int INDEX_OUT_OF_BOUNDS = 302;
  public final static int INVALID_FIELD_INDEX = 303;
  public final static int UNKNOWN_QUERY_FIELD = 304;

  public final static int FIELD_NOT_SPECIAL = 401;
  public final static int READONLY_FIELD_WRITE = 402;
  public final static int WRITEONLY_FIELD_READ = 403;
  public final static int ERROR_421 = 421;

  public final static int ERROR_451 = 451;

  public final static int BALANCE_RANGE_CONFLICT = 501;
  public final static int ERROR_511 = 511;

  /**
   * 601-613 and 699 cover failing to reach, start or open QuickBooks or a company file, going by
   * their getErrorMessage texts.
   */
  public final static int QB_ACCESS_FAILED = 601;
  public final static int FILE_OPEN_FAILED = 602;
  public final static int UNSUPPORTED_QB_VERSION = 603;
  public final static int QB_NOT_INSTALLED = 604;
  public final static int WRONG_FILE_VERSION = 605;
  public final static int QB_START_FAILED = 606;
  public final static int QB_MODE_MISMATCH = 607;
  public final static int QB_NOT_ACCESSIBLE = 608;
  public final static int APP_NAME_REQUIRED = 609;
  public final static int FILE_NAME_REQUIRED = 610;
  public final static int ACCESS_DENIED = 611;
  public final static int QB_BUSY = 612;
  public final static int COMPANY_FILE_NOT_OPEN = 613;

  /**
   * 651-655 are the targets mapErrorCode gives for inputs 2000 to 2040, taken in steps of 10.
   */
  public final static int AUTH_FAILED = 651;
  public final static int ACCESS_NOT_AUTHORIZED = 652;
  public final static int SESSION_AUTH_REQUIRED = 653;
  public final static int UNSUPPORTED_SIGNON_VERSION = 654;
  public final static int QBO_INTERNAL_ERROR = 655;

  public final static int CONNECTION_FAILED_UNKNOWN = 699;

  /**
   * 701 and 702 report a message or an object of which QuickBooks has no record.
   */
  public final static int MESSAGE_NOT_FOUND = 701;
  public final static int OBJECT_NOT_FOUND = 702;
  public final static int ERROR_751 = 751;

  public final static int ERROR_752 = 752;

  /**
   * 801-819 are the mapErrorCode targets for inputs 1000, 1010 and the 3000 range; mapErrorCode
   * never produces 820-824.
   */
  public final static int ERROR_801 = 801;
  public final static int ERROR_802 = 802;
  public final static int ERROR_803 = 803;
  public final static int ERROR_804 = 804;
  public final static int ERROR_805 = 805;
  public final static int ERROR_807 = 807;
  public final static int ERROR_808 = 808;
  public final static int ERROR_809 = 809;
  public final static int ERROR_810 = 810;
  public final static int ERROR_811 = 811;
  public final static int ERROR_812 = 812;
  public final static int ERROR_813 = 813;
  public final static int ERROR_814 = 814;
  public final static int ERROR_815 = 815;
  public final static int ERROR_816 = 816;
  public final static int ERROR_817 = 817;
  public final static int ERROR_818 = 818;
  public final static int ERROR_819 = 819;
  public final static int ERROR_820 = 820;
  public final static int ERROR_821 = 821;
  public final static int ERROR_822 = 822;
  public final static int ERROR_823 = 823;
  public final static int ERROR_824 = 824;
  public final static int ERROR_899 = 899; // generic error

  public final static int ERROR_850 = 850;
  public final static int ERROR_851 = 851;

  public final static int ERROR_861 = 861;
  public final static int ERROR_862 = 862;

  public final static int ERROR_871 = 871;

  public final static int ERROR_880 = 880;
  public final static int ERROR_881 = 881;

  public final static int ERROR_901 = 901;
  public final static int ERROR_902 = 902;
  public final static int ERROR_903 = 903;
  public final static int ERROR_904 = 904;

  /**
   * This is the code that the constructors taking no code record.
   */
  public final static int ERROR_999 = 999; // unknown error
  /**
   * These three equal raw inputs that mapErrorCode accepts (1000, 2020, 3231), not its outputs,
   * and getErrorMessage gives "Unknown." for each.
   */
  public final static int ERROR_1000 = 1000;
  public final static int ERROR_2020 = 2020;
  public final static int ERROR_3231 = 3231;
}
