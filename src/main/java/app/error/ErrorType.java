/*
 * Classifies a failure as no internet, a backend problem, or unknown.
 */
package app.error;

public enum ErrorType {
   NO_INTERNET,
   BACKEND_PROBLEM,
   UNKNOWN;
}
