/*
 * Stand-in for the Advance.ai picture-quality SDK's check result.
 */
package ai.advance.pqlib.entity;

public class ResultEntity {
    public boolean success;
    public String exception;
    public String message;
}
