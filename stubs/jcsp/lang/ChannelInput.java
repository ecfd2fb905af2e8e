/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.lang;

public interface ChannelInput
 extends org.jcsp.lang.ChannelInput<Object> {
}
