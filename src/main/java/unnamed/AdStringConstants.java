/*
 * Declares 51 string fields, each set by passing a literal to StringDecoder.decode. Being
 * interface fields they are implicitly public, static and final, but they are not compile-time
 * constants: all of them are filled when the interface is initialized rather than being inlined
 * into the code that reads them.
 */
package unnamed;

import com.zensaza.app.StringDecoder;

/**
 * Any class that implements this interface can use the fields by simple name. Reading any one
 * field initializes the interface, so every decode call runs on that first access.
 */
public interface AdStringConstants {

    /**
     * Because decode runs inside the static initializer, an exception thrown by it appears as
     * ExceptionInInitializerError on first access, and later accesses then fail with
     * NoClassDefFoundError.
     */
    String stringField01 = StringDecoder.decode("");

    String stringField02 = StringDecoder.decode("");

    String stringField03 = StringDecoder.decode("");

    String stringField04 = StringDecoder.decode("");

    String stringField05 = StringDecoder.decode("");

    String stringField06 = StringDecoder.decode("");

    String stringField07 = StringDecoder.decode("");

    String stringField08 = StringDecoder.decode("");

    String stringField09 = StringDecoder.decode("");

    String stringField10 = StringDecoder.decode("");

    String stringField11 = StringDecoder.decode("");

    String stringField12 = StringDecoder.decode("");

    String stringField13 = StringDecoder.decode("");

    String stringField14 = StringDecoder.decode("");

    String stringField15 = StringDecoder.decode("");

    String stringField16 = StringDecoder.decode("");

    String stringField17 = StringDecoder.decode("");

    String stringField18 = StringDecoder.decode("");

    String stringField19 = StringDecoder.decode("");

    String stringField20 = StringDecoder.decode("");

    String stringField21 = StringDecoder.decode("");

    String stringField22 = StringDecoder.decode("");

    String stringField23 = StringDecoder.decode("");

    String stringField24 = StringDecoder.decode("");

    String stringField25 = StringDecoder.decode("");

    String stringField26 = StringDecoder.decode("");

    String stringField27 = StringDecoder.decode("");

    String stringField28 = StringDecoder.decode("");

    String stringField29 = StringDecoder.decode("");

    String stringField30 = StringDecoder.decode("");

    String stringField31 = StringDecoder.decode("");

    String stringField32 = StringDecoder.decode("");

    String stringField33 = StringDecoder.decode("");

    String stringField34 = StringDecoder.decode("");

    String stringField35 = StringDecoder.decode("");

    String stringField36 = StringDecoder.decode("");

    String stringField37 = StringDecoder.decode("");

    String stringField38 = StringDecoder.decode("");

    String stringField39 = StringDecoder.decode("");

    String stringField40 = StringDecoder.decode("");

    String stringField41 = StringDecoder.decode("");

    String stringField42 = StringDecoder.decode("");

    String stringField43 = StringDecoder.decode("");

    String stringField44 = StringDecoder.decode("");

    String stringField45 = StringDecoder.decode("");

    String stringField46 = StringDecoder.decode("");

    String stringField47 = StringDecoder.decode("");

    String stringField48 = StringDecoder.decode("");

    String stringField49 = StringDecoder.decode("");

    String stringField50 = StringDecoder.decode("");

    /**
     * Fields are initialized in declaration order, so this last one is set after stringField01
     * through stringField50.
     */
    String stringField51 = StringDecoder.decode("");

}
