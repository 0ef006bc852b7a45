/*
 * Plain holder for a one-byte kind and a two-byte payload array.
 */
package scale.protocol;

public final class StatusBlock
{
  public byte kind;
  public byte[] payload = new byte[2];
}
