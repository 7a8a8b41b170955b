/*
 * Base for read-ahead iterators. Subclasses implement computeNext to set nextValue and ready, and
 * hasNext runs it once lazily, after which next takes the value and immediately computes the
 * following one.
 */
package unnamed;

public abstract class PrefetchIterator<T> implements  java.util.Iterator<T>
{
	protected boolean prepared;
	protected boolean ready;
	protected T nextValue;
	
	protected abstract void computeNext();
	
	@Override
	public boolean hasNext()
	{
		if (!prepared)
		{
			computeNext();
			
			prepared = true;
		}
		
		return ready;
	}
	
	@Override
	public T next()
	{
		if (!prepared)
		{
			hasNext();
		}
		
		if (!ready)
		{
			throw new java.util.NoSuchElementException();
		}
		
		T value = nextValue;
		
		computeNext();
		
		if (!ready)
		{
			nextValue = null;
		}
		
		return value;
	}
	
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("remove not supported");
	}
}
