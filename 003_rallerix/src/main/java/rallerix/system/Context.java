package rallerix.system;

import java.util.HashMap;

/**
 * Untyped map shared across the compiler. Keys are the constants in RdfRallerix and
 * RdfCompilerContext.
 */
public class Context extends HashMap {

}
