/*
 * Reports available only when the parent does and limit is exactly zero, which it is until
 * setLimit changes it.
 */
package unnamed;

public class GuardedCounter extends BaseResult<GateTarget> {

    private int limit;

    @Override
    public boolean isAvailable() {

        return super.isAvailable() && limit == 0;
    }

    public void setLimit(int limit) {

        this.limit = limit;
    }

    public int getLimit() {

        return limit;
    }

}
