/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

import org.jcsp.lang.Guard;

/*
 *  Each select returns the index of a ready input, chosen by
 *  JCSP 1.1's Alternative over the same inputs.
 *
 */

public class Alternative {

  public int select (final AltingChannelInput[] in) {
    return new org.jcsp.lang.Alternative (guards (in)).select ();
  }

  public int select (final AltingChannelInput[] in, final boolean[] guard) {
    return new org.jcsp.lang.Alternative (guards (in)).select (guard);
  }

  private static Guard[] guards (final AltingChannelInput[] in) {
    final Guard[] g = new Guard [in.length];
    for (int i = 0; i < in.length; i++) g[i] = in[i].in;
    return g;
  }

}
