// Stand-in for Kawa's gnu.mapping.Symbol: only the members this app's screens call.
package gnu.mapping;

/**
 * A named symbol. Symbols are interned (see SimpleSymbol), so they compare by identity.
 */
public abstract class Symbol {
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }

}
