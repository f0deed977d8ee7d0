package WelmeLia;

/**
 * Interafce for passing string values from secondary Thread to main Thread
 */
public interface IStringSetter {

    /**
     * Carries a single string result back to the caller.
     */
    public void setResult(String string);
}
