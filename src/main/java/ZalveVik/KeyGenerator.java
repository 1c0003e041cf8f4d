/*
 * License check. fillKey builds a 16-byte request key, and checkLicense adds the edition digits
 * and validates the supplied or bundled key against it. On any failure it prints an evaluation
 * notice and pauses instead of stopping the program.
 */
package ZalveVik;

import dorvavel.ProductInfo;

public class KeyGenerator extends LicenseCodec
{

	// writes the 16 key bytes into k
	public static void fillKey(byte k[], int dev)
	{
		// All 16 bytes get the same constant, so k needs at least 16 elements; when dev is
		// nonzero, addDigits then writes '0' and '0' into it.
		k[0] = 0x58;
		k[1] = 0x58;
		k[2] = 0x58;
		k[3] = 0x58;
		k[4] = 0x58;
		k[5] = 0x58;
		k[6] = 0x58;
		k[7] = 0x58;
		k[8] = 0x58;
		k[9] = 0x58;
		k[10] = 0x58;
		k[11] = 0x58;
		k[12] = 0x58;
		k[13] = 0x58;
		k[14] = 0x58;
		k[15] = 0x58;

		if (dev != 0)
			addDigits(k, (byte)'0', (byte)'0');

		return;
	}

	public static void fillKey(byte[] k)
	{
		// Defaults dev to 1, so the '0' digits are added.
		fillKey(k, 1);
	}

	public static void checkLicense(int code, String key)
	{
		byte keyData[] = null;
		byte reqkey[] = new byte[17];

		// Stays -1 if an exception fires before validateKey returns, so the notice then shows -1.
		int errCode = -1; // Default if exception thrown

		if (key != null)
		{
			// Keys of up to 128 characters get a trailing NUL before being converted with the
			// platform default charset.
			if (key.length() <= 128)
				key = key + "\0";
			keyData = key.getBytes();
		}
		try
		{
			fillKey(reqkey, 0);
			addDigits(reqkey,ProductInfo.getEditionCode(),(byte)'V');
			if (keyData == null) {
				// No license key passed, use the one provided by ProductInfo.
				keyData = ProductInfo.getKeyBytes();
			}
			// Any nonzero result is turned into an exception so that it takes the same notice
			// path.
			if (0 != (errCode = validateKey(keyData, reqkey, code)))
				throw new Exception();

		}
		catch (Exception ex)
		{
			System.out.println("\7\n");
			String msg = "";
			msg += "\n***************************************************************************";
			msg += "\nThis application uses an evaluation version of IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition.";
			msg += "\nYou may use it for development purposes as specified in the Licensing";
			msg += "\nAgreement.  A deployment license is required for distributing any";
			msg += "\napplications that use these components. For more information, please";
			msg += "\nvisit www.vendor.example.  Thank you for using our tools!";
			msg += "   [" + errCode + "]";
			msg += "\n***************************************************************************";
			msg += "\n";

			System.out.println(msg);
			System.err.println(msg);
			System.out.println("\7\n");
			System.out.println("The application will continue after a brief delay...");
			try
			{
				// An interrupt only ends the 3000 ms wait early; the method returns normally
				// either way and never throws.
				Thread.sleep(3000);
			}
			catch (Exception ex2)
			{
			}
		}
		return;

	}
}
