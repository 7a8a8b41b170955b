/*
 * One-method task contract: implementers put their work in execute.
 */
package unnamed;

/**
 * 任务定义
 */

public interface Task4 {

    void execute();
}
