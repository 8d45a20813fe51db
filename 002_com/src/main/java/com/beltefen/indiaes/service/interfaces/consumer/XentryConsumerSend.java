package com.beltefen.indiaes.service.interfaces.consumer;

/**
 * Marker interface identifying a chat-Consumer handling data, which should be send by the HopeIn-Service.
 * So all the work and stuff should be done by the chat-Consumer.
 * 
 */
public interface XentryConsumerSend extends XentryConsumer {

}
