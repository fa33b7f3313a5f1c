/*
 * Holds a list plus count and position counters; reset zeroes both counters but keeps the list,
 * and the list constructor leaves both at Java's default zero.
 */
package ui.layout;

import java.util.ArrayList;
import java.util.List;

public final class PageState {
    public List items;
    public int count;
    public int position;

    public PageState() {
        this.items = new ArrayList<>();
        this.count = 0;
        this.position = 0;
    }

    public PageState(List items) {
        this.items = items;
    }

    public final void reset() {
        this.position = 0;
        this.count = 0;
    }

}
