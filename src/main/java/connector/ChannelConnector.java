package connector;

import io.netty.channel.Channel;

/**
 * The connect side of a socket client: opening the channel and setting up the pipeline of each
 * channel the bootstrap opens.
 */
public interface ChannelConnector {

    /** Starts one connect attempt to the current socket host. */
    void doConnect();

    /** Adds the codec and handler chain to a newly opened channel. */
    void initPipeline(Channel channel);

    /** Called by the bootstrap's channel initializer for each new channel. */
    default void setupChannel(Channel channel) {
        initPipeline(channel);
    }
}
