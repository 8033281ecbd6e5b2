// Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv), which is not served.
package me.yokeyword.indexablerv;

/**
 * An entry of an indexed list; its index letter is the first letter of getFieldIndexBy().
 */
public interface IndexableEntity {
    String getFieldIndexBy();
}
