/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;

/*
 *  Writes o, then copies in to out (JCSP 1.1's Prefix, which is
 *  final, so it is held and run).
 *
 */

public class Prefix
 implements CSProcess {

  private final org.jcsp.plugNplay.Prefix prefix;

  public Prefix (final Object o, final ChannelInput in, final ChannelOutput out) {
    prefix = new org.jcsp.plugNplay.Prefix (o, in, out);
  }

  public void run () {
    prefix.run ();
  }

}
