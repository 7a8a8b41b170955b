/*
 * Holds string constants shared across the program: sixty-seven named fields and a four-element
 * array, each produced by one StringCipher.decode call rather than written as a literal. Interface
 * fields are implicitly public, static and final, and these initializers are method calls, not
 * compile-time constants. So the first read of any field initializes the whole interface and runs
 * all seventy-one decode calls at once, in declaration order. The values then stay fixed for as
 * long as the interface stays loaded.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface ConfigKeys {
    /**
     * If any decode call throws during initialization, the JVM reports an
     * ExceptionInInitializerError on that first access and a NoClassDefFoundError on every later
     * access, so no field of this interface becomes readable.
     */
    String configString01 = StringCipher.decode("");
    String configString02 = StringCipher.decode("");
    String configString03 = StringCipher.decode("");
    String configString04 = StringCipher.decode("");
    String configString05 = StringCipher.decode("");
    String configString06 = StringCipher.decode("");
    String configString07 = StringCipher.decode("");
    String configString08 = StringCipher.decode("");
    String configString09 = StringCipher.decode("");
    String configString10 = StringCipher.decode("");
    String configString11 = StringCipher.decode("");
    String configString12 = StringCipher.decode("");
    String configString13 = StringCipher.decode("");
    String configString14 = StringCipher.decode("");
    String configString15 = StringCipher.decode("");
    String configString16 = StringCipher.decode("");
    String configString17 = StringCipher.decode("");
    String configString18 = StringCipher.decode("");
    String configString19 = StringCipher.decode("");
    String configString20 = StringCipher.decode("");
    String configString21 = StringCipher.decode("");
    String configString22 = StringCipher.decode("");
    String configString23 = StringCipher.decode("");
    String configString24 = StringCipher.decode("");
    String configString25 = StringCipher.decode("");
    String configString26 = StringCipher.decode("");
    String configString27 = StringCipher.decode("");
    String configString28 = StringCipher.decode("");
    String configString29 = StringCipher.decode("");
    String configString30 = StringCipher.decode("");
    String configString31 = StringCipher.decode("");
    String configString32 = StringCipher.decode("");
    String configString33 = StringCipher.decode("");
    /**
     * These values are resolved at run time and not inlined into callers, so a reference to a
     * renamed field fails to compile instead of keeping an old copied value.
     */
    String configString34 = StringCipher.decode("");
    String configString35 = StringCipher.decode("");
    String configString36 = StringCipher.decode("");
    String configString37 = StringCipher.decode("");
    String configString38 = StringCipher.decode("");
    String configString39 = StringCipher.decode("");
    String configString40 = StringCipher.decode("");
    String configString41 = StringCipher.decode("");
    String configString42 = StringCipher.decode("");
    String configString43 = StringCipher.decode("");
    String configString44 = StringCipher.decode("");
    String configString45 = StringCipher.decode("");
    String configString46 = StringCipher.decode("");
    String configString47 = StringCipher.decode("");
    String configString48 = StringCipher.decode("");
    String configString49 = StringCipher.decode("");
    String configString50 = StringCipher.decode("");
    String configString51 = StringCipher.decode("");
    String configString52 = StringCipher.decode("");
    String configString53 = StringCipher.decode("");
    String configString54 = StringCipher.decode("");
    String configString55 = StringCipher.decode("");
    String configString56 = StringCipher.decode("");
    String configString57 = StringCipher.decode("");
    String configString58 = StringCipher.decode("");
    String configString59 = StringCipher.decode("");
    String configString60 = StringCipher.decode("");
    String configString61 = StringCipher.decode("");
    String configString62 = StringCipher.decode("");
    String configString63 = StringCipher.decode("");
    String configString64 = StringCipher.decode("");
    String configString65 = StringCipher.decode("");
    String configString66 = StringCipher.decode("");
    String configString67 = StringCipher.decode("");
    /**
     * The final modifier fixes only the array reference. Its four elements stay writable by any
     * code that reads the array, and because there is one shared instance, a write is seen by
     * every other reader.
     */
    String[] configStrings = {
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode("")
    };
}
