/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

import org.jcsp.lang.Channel;

public class One2OneChannel
 extends AltingChannelInput
 implements ChannelOutput {

  private final org.jcsp.lang.ChannelOutput<Object> out;

  public One2OneChannel () {
    this (Channel.<Object>one2one ());
  }

  private One2OneChannel (final org.jcsp.lang.One2OneChannel<Object> c) {
    super (c.in ());
    out = c.out ();
  }

  public static One2OneChannel[] create (final int n) {
    final One2OneChannel[] c = new One2OneChannel [n];
    for (int i = 0; i < n; i++) c[i] = new One2OneChannel ();
    return c;
  }

  public void write (final Object o) {
    out.write (o);
  }

}
