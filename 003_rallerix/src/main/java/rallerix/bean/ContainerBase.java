/*
 * Untyped ArrayList base; NOT_FOUND marks a failed find in subclasses.
 */
package rallerix.bean;

import java.util.ArrayList;

public class ContainerBase extends ArrayList {
  public static final int NOT_FOUND = -1;

  public ContainerBase() {
    super();
  }
}
