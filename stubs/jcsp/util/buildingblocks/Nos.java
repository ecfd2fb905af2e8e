/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelOutput;

public class Nos
 extends org.jcsp.plugNplay.Numbers
 implements CSProcess {

  public Nos (final ChannelOutput out) {
    super (out);
  }

}
