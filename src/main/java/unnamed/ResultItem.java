/*
 * Empty public class with no fields or methods; instances carry no data.
 */
package unnamed;

public class ResultItem {
}
