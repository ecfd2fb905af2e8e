/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

/*
 *  JCSP 1.1's AltingChannelInput can't be subclassed outside its
 *  package, so this one wraps a channel's input end, which
 *  Alternative selects on.
 *
 */

public abstract class AltingChannelInput
 implements ChannelInput {

  final org.jcsp.lang.AltingChannelInput<Object> in;

  AltingChannelInput (final org.jcsp.lang.AltingChannelInput<Object> in) {
    this.in = in;
  }

  public Object read () {
    return in.read ();
  }

  public Object startRead () {
    return in.startRead ();
  }

  public void endRead () {
    in.endRead ();
  }

  public void poison (final int strength) {
    in.poison (strength);
  }

}
