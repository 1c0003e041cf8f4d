/*
 * Creates an HttpRequest with security provider "*" set, and turns a QbException2 failure into a
 * RuntimeException.
 */
package ZalveVik;

public class SecurityProvider extends ZalveVik.HttpRequest {
  public SecurityProvider(Object object, Object parent) {
    super(object, parent);

    try {
      setSecurityProvider("*");
    }
    catch (QbException2 e) {
      throw new RuntimeException("Could not find Security Provider");
    }
  }
}
