/*
 * Plain integer result codes, one through four, shared as interface constants.
 */
package codes;

/**
 * ResultCodes.
 *
 */
public interface ResultCodes {
  int ONE = 1;
  int TWO = 2;
  int THREE = 3;
  int FOUR = 4;
}
