/*
 * Exception carrying a numeric certificate error code, with constants naming the codes and
 * getMessage supplying a fixed text for some of them when no message was given.
 */
package ZalveVik;

public class CertificateException extends QbException {
    public final static int CODE_10000 = 10000;
    public final static int CODE_10270 = 10270;
    public final static int CODE_10271 = 10271;
    public final static int CODE_10272 = 10272;
    public final static int CODE_10273 = 10273;
    public final static int CODE_10274 = 10274;
    public final static int CODE_10275 = 10275;
    public final static int CODE_10276 = 10276;
    public final static int CODE_10283 = 10283;
    public final static int CODE_10284 = 10284;
    public final static int CODE_10279 = 10279;
    public final static int CODE_10280 = 10280;
    public final static int CODE_10281 = 10281;
    /**
     * Shares the value 10280 with CODE_10280, so either constant selects the same case in
     * getMessage; the other _ALT constants do the same for 10281 and 10282.
     */
    public final static int CODE_10280_ALT = 10280;
    public final static int CODE_10281_ALT = 10281;
    public final static int CODE_10282 = 10282;
    public final static int CODE_10282_ALT = 10282;
    public final static int CODE_10285 = 10285;
    public final static int CODE_10286 = 10286;
    public final static int CODE_10287 = 10287;
    public final static int CODE_10288 = 10288;
    public final static int CODE_10221 = 10221;
    public final static int CODE_10222 = 10222;

    public CertificateException(int code, String msg) {
        super(code, msg);
    }

    /**
     * Passes no message, so getMessage derives the text from the code.
     */
    public CertificateException(int code) {
        super(code, null);
    }

    public String getMessage() {
        // Text is chosen only while message is null and is then stored in it, so later calls
        // return the same string without running the switch again.
        if (message == null) {
            switch (errorCode) {
                case 10270:
                    message = "to implement";
                    break;
                case 10271:
                    message = "The certificate store could not be opened.";
                    break;
                case 10272:
                    message = "The certificate could not be found.";
                    break;
                case 10273:
                    message = "to implement";
                    break;
                case 10274:
                    message = "Can't get certificate chain";
                    break;
                case 10275:
                    message = "to implement";
                    break;
                case 10276:
                    message = "to implement";
                    break;
                case 10279:
                    message = "to implement";
                    break;
                case 10280:
                    message = "The certificate could not be decoded";
                    break;
                case 10281:
                    message = "Cannot find the security provider.";
                    break;
                case 10283:
                    message = "to implement";
                    break;
                case 10284:
                    message = "to implement";
                    break;
                // Codes with no case here, such as 10000, 10282 and 10285 to 10288, end up in this
                // branch.
                default:
                    super.getMessage();
                    break;
            }
        }
        return message;
    }
}
