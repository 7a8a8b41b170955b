/*
 * Holds fifty-eight text constants for other classes in the package, each set by one
 * StringCipher.decode call. Interface fields are implicitly public, static and final, so every
 * constant is shared and cannot be reassigned. The decode calls run once, in the order they are
 * declared, when the interface is first initialized, and that happens on the first read of any of
 * these fields. A method call is not a compile-time constant, so callers read the field at run
 * time instead of having the value copied into their own code. Any class may use these values
 * either by naming the interface or by implementing it.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface StringConstants2 {

    /**
     * If a decode call throws, the interface fails to initialize: the first read gets
     * ExceptionInInitializerError, and any later read gets NoClassDefFoundError.
     */
    String textConstant01 = StringCipher.decode("");

    String textConstant02 = StringCipher.decode("");

    String textConstant03 = StringCipher.decode("");

    String textConstant04 = StringCipher.decode("");

    String textConstant05 = StringCipher.decode("");

    String textConstant06 = StringCipher.decode("");

    String textConstant07 = StringCipher.decode("");

    String textConstant08 = StringCipher.decode("");

    String textConstant09 = StringCipher.decode("");

    String textConstant10 = StringCipher.decode("");

    String textConstant11 = StringCipher.decode("");

    String textConstant12 = StringCipher.decode("");

    String textConstant13 = StringCipher.decode("");

    String textConstant14 = StringCipher.decode("");

    String textConstant15 = StringCipher.decode("");

    String textConstant16 = StringCipher.decode("");

    String textConstant17 = StringCipher.decode("");

    String textConstant18 = StringCipher.decode("");

    String textConstant19 = StringCipher.decode("");

    String textConstant20 = StringCipher.decode("");

    String textConstant21 = StringCipher.decode("");

    String textConstant22 = StringCipher.decode("");

    String textConstant23 = StringCipher.decode("");

    String textConstant24 = StringCipher.decode("");

    String textConstant25 = StringCipher.decode("");

    String textConstant26 = StringCipher.decode("");

    String textConstant27 = StringCipher.decode("");

    String textConstant28 = StringCipher.decode("");

    String textConstant29 = StringCipher.decode("");

    String textConstant30 = StringCipher.decode("");

    String textConstant31 = StringCipher.decode("");

    String textConstant32 = StringCipher.decode("");

    String textConstant33 = StringCipher.decode("");

    String textConstant34 = StringCipher.decode("");

    String textConstant35 = StringCipher.decode("");

    String textConstant36 = StringCipher.decode("");

    String textConstant37 = StringCipher.decode("");

    String textConstant38 = StringCipher.decode("");

    String textConstant39 = StringCipher.decode("");

    String textConstant40 = StringCipher.decode("");

    String textConstant41 = StringCipher.decode("");

    String textConstant42 = StringCipher.decode("");

    String textConstant43 = StringCipher.decode("");

    String textConstant44 = StringCipher.decode("");

    String textConstant45 = StringCipher.decode("");

    String textConstant46 = StringCipher.decode("");

    String textConstant47 = StringCipher.decode("");

    String textConstant48 = StringCipher.decode("");

    String textConstant49 = StringCipher.decode("");

    String textConstant50 = StringCipher.decode("");

    String textConstant51 = StringCipher.decode("");

    String textConstant52 = StringCipher.decode("");

    String textConstant53 = StringCipher.decode("");

    String textConstant54 = StringCipher.decode("");

    String textConstant55 = StringCipher.decode("");

    String textConstant56 = StringCipher.decode("");

    String textConstant57 = StringCipher.decode("");

    /**
     * This last constant is decoded after the other fifty-seven, since static initializers run
     * from top to bottom.
     */
    String textConstant58 = StringCipher.decode("");
}
