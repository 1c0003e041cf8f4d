/*
 * Encodes bytes written to it as Base64 text on the wrapped stream, three input bytes to four
 * characters. Writes fill a three-byte buffer that encodeBuffer empties whenever it is full; flush
 * encodes one or two leftover bytes with '=' padding and then flushes the wrapped stream, so it
 * must follow the last write or those bytes are never written.
 */
package ZalveVik;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Converts a stream of bytes into Base64 encoding.
 */

public class Base64OutputStream extends OutputStream {
 /**
  * Index 0 to 63 maps each six-bit group to its output character, filled in order by the static
  * block below.
  */
 private static final char[] ALPHABET;
 private OutputStream out = null;
 /**
  * Holds input bytes not yet encoded; bufferLength counts them and is 0, 1 or 2 between calls.
  */
 private byte[] buffer = new byte[3];
 private int bufferLength = 0;
 /**
  * Characters written since the last line break; it grows by 4 per group, so it reaches 76 exactly
  * after 19 groups.
  */
 private int lineLength = 0;
 
 static {
  int i = 0;
  ALPHABET = new char[64]; 
  ALPHABET[i++] = 'A';
  ALPHABET[i++] = 'B';
  ALPHABET[i++] = 'C';
  ALPHABET[i++] = 'D';
  ALPHABET[i++] = 'E';
  ALPHABET[i++] = 'F';
  ALPHABET[i++] = 'G';
  ALPHABET[i++] = 'H';
  ALPHABET[i++] = 'I';
  ALPHABET[i++] = 'J';
  ALPHABET[i++] = 'K';
  ALPHABET[i++] = 'L';
  ALPHABET[i++] = 'M';
  ALPHABET[i++] = 'N';
  ALPHABET[i++] = 'O';
  ALPHABET[i++] = 'P';
  ALPHABET[i++] = 'Q';
  ALPHABET[i++] = 'R';
  ALPHABET[i++] = 'S';
  ALPHABET[i++] = 'T';
  ALPHABET[i++] = 'U';
  ALPHABET[i++] = 'V';
  ALPHABET[i++] = 'W';
  ALPHABET[i++] = 'X';
  ALPHABET[i++] = 'Y';
  ALPHABET[i++] = 'Z';
  ALPHABET[i++] = 'a';
  ALPHABET[i++] = 'b';
  ALPHABET[i++] = 'c';
  ALPHABET[i++] = 'd';
  ALPHABET[i++] = 'e';
  ALPHABET[i++] = 'f';
  ALPHABET[i++] = 'g';
  ALPHABET[i++] = 'h';
  ALPHABET[i++] = 'i';
  ALPHABET[i++] = 'j';
  ALPHABET[i++] = 'k';
  ALPHABET[i++] = 'l';
  ALPHABET[i++] = 'm';
  ALPHABET[i++] = 'n';
  ALPHABET[i++] = 'o';
  ALPHABET[i++] = 'p';
  ALPHABET[i++] = 'q';
  ALPHABET[i++] = 'r';
  ALPHABET[i++] = 's';
  ALPHABET[i++] = 't';
  ALPHABET[i++] = 'u';
  ALPHABET[i++] = 'v';
  ALPHABET[i++] = 'w';
  ALPHABET[i++] = 'x';
  ALPHABET[i++] = 'y';
  ALPHABET[i++] = 'z';
  ALPHABET[i++] = '0';
  ALPHABET[i++] = '1';
  ALPHABET[i++] = '2';
  ALPHABET[i++] = '3';
  ALPHABET[i++] = '4';
  ALPHABET[i++] = '5';
  ALPHABET[i++] = '6';
  ALPHABET[i++] = '7';
  ALPHABET[i++] = '8';
  ALPHABET[i++] = '9';
  ALPHABET[i++] = '+';
  ALPHABET[i++] = '/';
 }
 
 public Base64OutputStream(OutputStream out) {
  this.out = out;
 }
 
 public void write(byte[] contents, int offset, int length) throws IOException {
  for (int i = offset; i < offset + length; i++)
   write(contents[i]);
 }
 
 public void write(int b) throws IOException {
  buffer[bufferLength++] = (byte)b;
  
  if (bufferLength == 3)
   encodeBuffer();
 }
 
 public void flush() throws IOException {
  if (bufferLength > 0)
   encodeBuffer();
  out.flush();
 }
 
 // Writes the buffered bytes as four Base64 characters, padding with '=' and breaking lines at 76 characters.
 private void encodeBuffer() throws IOException {
  switch (bufferLength) {
   case 1 : 
    // A byte widens to an int with sign bits, and the 0x3F mask drops them: for 0x4D ('M'), 0x4D
    // >>> 2 = 19 gives 'T', and (0x4D << 4) & 0x30 = 16 gives 'Q', so this one byte encodes as
    // TQ==.
    out.write(ALPHABET[(buffer[0] >>> 2) & 0x3F]);
    out.write(ALPHABET[(buffer[0] << 4) & 0x30]);
    out.write('=');
    out.write('=');
    break;
   case 2 : 
    out.write(ALPHABET[(buffer[0] >>> 2) & 0x3F]);
    out.write(ALPHABET[((buffer[0] << 4) & 0x30) + ((buffer[1] >>> 4) & 0x0F)]);
    out.write(ALPHABET[(buffer[1] << 2) & 0x3C]);
    out.write('=');
    break;
   case 3 : 
    out.write(ALPHABET[(buffer[0] >>> 2) & 0x3F]);
    out.write(ALPHABET[((buffer[0] << 4) & 0x30) + ((buffer[1] >>> 4) & 0x0F)]);
    out.write(ALPHABET[((buffer[1] << 2) & 0x3C) + ((buffer[2] >>> 6) & 0x03)]);
    out.write(ALPHABET[buffer[2] & 0x3F]);
    }
    
    lineLength += 4;
    
    if (lineLength == 76) {
     out.write('\r');
     out.write('\n');
     lineLength = 0;
    }
    
    // Resetting the count makes the next write start a fresh three-byte group.
    bufferLength = 0;
 }
}
