/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

import org.jcsp.lang.Any2OneChannel;
import org.jcsp.lang.Channel;

public class Many2OneChannel
 extends AltingChannelInput
 implements ChannelOutput {

  private final org.jcsp.lang.ChannelOutput<Object> out;

  public Many2OneChannel () {
    this (Channel.<Object>any2one ());
  }

  private Many2OneChannel (final Any2OneChannel<Object> c) {
    super (c.in ());
    out = c.out ();
  }

  public void write (final Object o) {
    out.write (o);
  }

}
