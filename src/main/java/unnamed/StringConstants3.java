/*
 * Holds one string constant, decoded through StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants3 {

    String CONSTANT_1 = com.zensaza.app.StringDecoder.decode("");
}
