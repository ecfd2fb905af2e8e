/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

public class Parallel
 extends org.jcsp.lang.Parallel {

  public Parallel () {
  }

  public Parallel (final CSProcess[] processes) {
    super (processes);
  }

}
