/*
 * Names four arithmetic operations and applies them to a double amount.
 */
package de.gartetra.fanapi.effect;

public enum EnumOperationType {
  PLUS("plus"), MINUS("minus"), MULTIPLY("multiply"), DIVIDE("divide");

  public String name;

  EnumOperationType(String name) {
    this.name = name;
  }

  /**
   * With amount 10 and modifier 4, PLUS gives 14, MINUS 6, MULTIPLY 40 and DIVIDE 2.5. Dividing by
   * zero follows double rules: 10 gives Infinity and 0 gives NaN.
   */
  public static double modifyAmount(double amount, double modifier, EnumOperationType type) {
    switch (type) {
      case PLUS:
        amount += modifier;
        break;
      case MINUS:
        amount -= modifier;
        break;
      case MULTIPLY:
        amount *= modifier;
        break;
      case DIVIDE:
        amount /= modifier;
        break;
      default:
        break;
    }

    return amount;
  }
}
