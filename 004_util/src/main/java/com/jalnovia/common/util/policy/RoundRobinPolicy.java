/*
 * Rotates through a fixed copy of a resource list. select returns the next resource in turn.
 * request starts at the next turn and tries each resource once until the callback succeeds. Both
 * take their start index from one shared atomic counter.
 */
package com.jalnovia.common.util.policy;

import com.jalnovia.common.util.Callback;
import com.jalnovia.common.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RoundRobinPolicy<T> {
    private AtomicInteger currentIndex = new AtomicInteger(0);
    private List<T> resources;
    
    public RoundRobinPolicy(List<T> resources){
    	// The list is copied, so later changes to the caller's list don't alter the rotation. With
    	// an empty list, the modulo in getCurrentResourceIndex throws ArithmeticException.
    	this.resources = new ArrayList<T>(resources);
    }
    
    public T select(){
    	int index = this.getCurrentResourceIndex();
    	return this.resources.get(index % this.resources.size());
    }
    
    public void request(Callback<T> action){
        RuntimeException exception = null;
        int index = getCurrentResourceIndex();
        // Failover order wraps around: with 3 resources and start 2, it tries 2, 0, 1. Only the
        // last failure is rethrown, as a RuntimeException.
        for(int i = 0; i < resources.size(); i++){
        	T resource = resources.get((index + i) % resources.size());
        	try{
        		action.invoke(resource);
        		return;
        	}catch(Exception e){
        		exception = ExceptionUtil.toRuntimeException(e);
        	}
        }
        throw exception;
    }
    
    private int getCurrentResourceIndex() {
        // reset the counter before it overflows
        synchronized (this) {
            // The counter wraps back to 0 at Integer.MAX_VALUE, so the values handed out stay
            // non-negative.
            if (currentIndex.get() == Integer.MAX_VALUE) {
                currentIndex.set(0);
            }
        }
        // Returns the value before the increment, modulo the size. For example, counter 7 with 3
        // resources gives 1.
        return Math.abs(currentIndex.getAndIncrement()) % resources.size();
    }

}
