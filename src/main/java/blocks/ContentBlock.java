package blocks;

/**
 * What a list's block row shows above the rows of its section.
 */
public interface ContentBlock {
}
