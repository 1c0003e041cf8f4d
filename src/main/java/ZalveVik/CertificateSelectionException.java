/*
 * Certificate exception whose message is filled in lazily from its error code, with its own text
 * for the no-certificate-selected code.
 */
package ZalveVik;

public class CertificateSelectionException extends CertificateException {
    public static final int CERTIFICATE_ERROR = 10143;
    public static final int NO_CERTIFICATE_SELECTED = 10144;

    public CertificateSelectionException() {this(0, null);}
    public CertificateSelectionException(int code) {this(code, null);}
    public CertificateSelectionException(int code, String param) {
        super(code, param);
    }

    public String getMessage()
    {
        // The message is built only while still null, so text set earlier is returned as is; codes
        // other than NO_CERTIFICATE_SELECTED are left to the superclass.
        if (message == null)
        {
            switch (errorCode)
            {
                case NO_CERTIFICATE_SELECTED:
                    message = "No certificate selected.  Please select a certificate first.";
                    break;

                default:
                    super.getMessage();
            }
        }

        return message;
    }

}
