/*
 * Exception for accessor failures, built from a message, a nested exception or both, each passed
 * to the matching GeneralException constructor.
 */
package ml.jdbc;

import ml.logging.GeneralException;

public class AccessorException extends GeneralException {

  public AccessorException (String text) {
    super(text);
  }

  public AccessorException (Exception nestedException) {
    super(nestedException);
  }

  public AccessorException (String text, Exception nestedException) {
    super(text, nestedException);
  }

} // End class AccessorException
