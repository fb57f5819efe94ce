/*
 * Keeps a synchronized list of ChannelListener objects for a media-control channel. Subclasses
 * register listeners with addListener and call notifyListeners, which calls complete(2002) on each
 * listener registered.
 */
package app.mediacontrol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class MediaChannelBase extends BaseChannel
{
    private final List listeners;
    
    public MediaChannelBase(final String namespace, final String ignoredTag, final String ignoredExtra)
    {
        super(namespace, "MediaControlChannel", null);
        this.listeners = Collections.synchronizedList((List)new ArrayList());
    }
    
    protected final List getListeners()
    {
        return this.listeners;
    }
    
    protected final void notifyListeners()
    {
        // The list's own lock is held for the whole loop so that a concurrent add cannot break the
        // iterator. Each complete call runs under that lock.
        synchronized (this.listeners) {
            final Iterator<ChannelListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().complete(2002);
            }
        }
    }

    protected final void addListener(final ChannelListener channelListener)
    {
        // Duplicates are not filtered, so a listener added twice is completed twice.
        this.listeners.add(channelListener);
    }
}
