/*
 * Integer result-code constants, each named after its own hexadecimal value, so the name and the
 * number always match.
 */
package scale.protocol;

public class ResultCode
{
  public static final int CODE_10000 = 0x10000;
  public static final int CODE_20000 = 0x20000;
  public static final int CODE_AF800 = 0xaf800;
  public static final int CODE_B0000 = 0xb0000;
  public static final int CODE_E0100 = 0xe0100;
  public static final int CODE_E0200 = 0xe0200;
  public static final int CODE_E0300 = 0xe0300;
  public static final int CODE_E0400 = 0xe0400;
  public static final int CODE_E1000 = 0xe1000;
  public static final int CODE_620000 = 0x620000;
}
