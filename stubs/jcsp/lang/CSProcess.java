/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

public interface CSProcess
 extends org.jcsp.lang.CSProcess {
}
