package WelmeLia;

/**interface for passing results between Thread and main gui Thread*/
public interface IResultSetter {

    /**
     * Receives the loaded position, or -8 when no record exists.
     */
    public void setResult(long result);
}
