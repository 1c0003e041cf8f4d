/*
 * A JavaBeans property editor that serves as an about box. getAsText gives a one-line product
 * description, which getJavaInitializationString wraps as a quoted Java literal. getCustomEditor
 * first checks the stored key bytes against a generated challenge. It then builds an HTML panel,
 * and the licensing paragraph and the closing note depend on that check. The result goes into a
 * read-only JEditorPane, which is kept in a public field.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.LicenseCodec;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.JEditorPane;

public class AboutPropertyEditor extends PropertyEditorSupport 
{
/**
 * Returns the VERSION constant declared below.
 */
public static String getVersion() { return VERSION ; }

public String getAsText() {
return new StringBuffer("IBiz Integrator for QuickBooks - V4 Java ").append( ProductInfo.getEditionName() ).append( " Edition - www.vendor.example" ).toString();
  }

public String getJavaInitializationString() {
    // Wrapping in double quotes lets the description be emitted as a Java string literal.
    return new StringBuffer("\"").append( getAsText() ).append( "\"" ).toString();
  }

public boolean supportsCustomEditor() {
    return true;
  }

public Component getCustomEditor() {
		// -1 means "not validated", so any failure before validateKey returns leaves the
		// evaluation wording in place.
		int ret = -1;
		// Starts empty so key is never null if getKeyBytes throws.
		byte[] key = new byte[0];
		try {
	  	key = ProductInfo.getKeyBytes();
	    byte[] challenge = new byte[17];
	    KeyGenerator.fillKey( challenge );
	    // 0 means the key validated against the fixed 17-byte challenge fillKey writes.
	    ret = LicenseCodec.validateKey( key, challenge, 0 );
	  	// Zero bytes in the first 40 become spaces so the key prints as readable text in the
	  	// licensed message.
	  	for(int i= 0; i < 40; i++) {
	  		if (key[i] == 0) key[i] = (byte)' ';
	    }
		} catch(Exception e) {  }
		
    editorPane = new JEditorPane();
    // The placeholder is replaced at the end; the content type must be HTML before that final
    // setText so the markup renders.
    editorPane.setText("jEditorPane1");
    editorPane.setContentType("text/html");
    String msg;
    msg = "<TABLE BORDER=0 WIDTH=500>" +
						"<TR>" +
						"<TD WIDTH=140 VALIGN=TOP><IMG SRC=\"http://www.vendor.example/img/jabout.gif\" WIDTH=110 HEIGHT=32 ALIGN=BOTTOM BORDER=0>" +
						new StringBuffer("<TD VALIGN=TOP COLSPAN=2><FONT FACE=sans-serif SIZE=-1><B>IBiz Integrator for QuickBooks Java ").append( ProductInfo.getEditionName() ).append( " Edition Version 4.2 [Build 3477]" ).append( "</B><BR>" ).toString() +
						"Copyright (c) 2005 Sample Vendor Ltd." +
						" - All rights reserved." +
            "<TR><TD COLSPAN=3>" +
            "<HR ALIGN=CENTER SIZE=1 NOSHADE>";
    // Any nonzero result shows the evaluation notice; 0 shows the first 40 characters of the key
    // instead.
    if (0 != ret) {
      msg += new StringBuffer("<FONT FACE=sans-serif SIZE=-1>This application uses an evaluation version of IBiz Integrator for QuickBooks Java ").append( ProductInfo.getEditionName() ).append( " Edition. You may use it for development purposes " ).toString() +
              "as specified in the Licensing Agreement. A deployment license is required for distributing any applications that use " +
              "these components." +
              "<BR><BR>" +
              "<FONT FACE=sans-serif SIZE=-1>To obtain a deployment license, please contact any of the following:";
    } else { 
      msg += new StringBuffer("<FONT FACE=sans-serif SIZE=-1>The license id for this software is: ").append( new String(key).substring(0, 40) ).append( "." ).toString() +
              "<BR><BR>" +
              "<FONT FACE=sans-serif SIZE=-1>If you have any problems, questions, comments, please contact:";
    }
    
		msg +=  "<TR><TD COLSPAN=3>" +
	          "<CENTER><TABLE BORDER=0 WIDTH=90%>" +
	          "<TR><TD WIDTH=60%><FONT FACE=sans-serif SIZE=-1><B>Sample Vendor Ltd.</B>" +
	          "<TD><FONT FACE=sans-serif SIZE=-1>" +
	          "<A HREF=\"http://www.vendor.example/?jbuilder\">www.vendor.example</A>" +
	          "<TR><TD WIDTH=60% VALIGN=TOP><FONT FACE=sans-serif SIZE=-1>P.O. Box 100" +
	          "<BR>Sample City, ST 00000" +
	        	"<BR>U.S.A." +
	        	"<TD VALIGN=TOP><FONT FACE=sans-serif SIZE=-1>sales@vendor.example" +
	          "</TABLE>" +
	          "</CENTER>" +
	          "<TR><TD COLSPAN=3>" +
	          "<HR ALIGN=CENTER SIZE=1 NOSHADE><FONT FACE=sans-serif SIZE=-1>";

    // This closing note appears only in the evaluation case.
    if (0 != ret) {
      msg +=  "For distribution rules, please read carefully the terms of the Product Licensing Agreement.  Thank you for using our tools!";
    }
  	msg +=  "</TABLE>";
    editorPane.setEditable(false);
    editorPane.setText(msg);
    // Fixed size for the 500-pixel-wide table plus margins.
    editorPane.setSize(520, 365);
    return editorPane;
  }

public static final String VERSION = "4.2.0.3477";

/**
 * Each getCustomEditor call replaces this with a new pane.
 */
public JEditorPane editorPane;

}
