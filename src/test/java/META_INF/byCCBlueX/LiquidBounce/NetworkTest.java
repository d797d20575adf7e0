package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.network.NetHandlerLoginClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.client.C01PacketEncryptionResponse;
import net.minecraft.network.login.server.S01PacketEncryptionRequest;
import net.minecraft.util.IChatComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class NetworkTest {
    /** A websocket server on loopback: the text frames it gets go to {@code received}; {@code peer} is the last client. */
    private static final class LocalServer implements AutoCloseable {
        final NioEventLoopGroup group = new NioEventLoopGroup(1);
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        volatile Channel peer;
        final Channel channel;

        LocalServer() throws InterruptedException {
            channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(8192),
                                    new WebSocketServerProtocolHandler("/chat"), new SimpleChannelInboundHandler<TextWebSocketFrame>() {
                                        @Override
                                        public void userEventTriggered(ChannelHandlerContext ctx, Object event) {
                                            peer = ctx.channel();
                                        }

                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
                                            received.add(frame.text());
                                        }
                                    });
                        }
                    }).bind("127.0.0.1", 0).sync().channel();
        }

        String uri() {
            return "ws://127.0.0.1:" + ((java.net.InetSocketAddress) channel.localAddress()).getPort() + "/chat";
        }

        @Override
        public void close() {
            channel.close().syncUninterruptibly();
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 5000);
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Types the chat line through the game's start and returns what the client wrote to chat. */
    private static List<String> type(Minecraft mc, String line) {
        List<IChatComponent> chat = mc.field_71439_g.chatLines;
        int shown = chat.size();
        Main.handleLine(mc, ClientCore.instance.commandManager.prefix + line);
        List<String> lines = new ArrayList<>();
        for (int i = shown; i < chat.size(); i++) {
            lines.add(chat.get(i).func_150260_c());
        }
        return lines;
    }

    private static String name(Class<? extends Command> type) {
        return ClientCore.instance.commandManager.commands.stream().filter(type::isInstance).findFirst().get().getName();
    }

    /** The chat module, pointed at the server and switched on through the module command. */
    private static ChatModule switchOnChat(Minecraft mc, LocalServer server) {
        ChatModule chat = (ChatModule) ModuleManager.getModule(ChatModule.class);
        ((StringValue) chat.getValues().get(0)).setValue(server.uri());
        type(mc, name(ToggleCommand.class) + " " + chat.getName());
        assertTrue(chat.getState());
        return chat;
    }

    @Test
    void chatModuleConnectsAndItsCommandsReachTheServer() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        try (LocalServer server = new LocalServer()) {
            ChatModule chat = switchOnChat(mc, server);
            try {
                waitFor(() -> chat.getClient().isReady() && server.peer != null);
                server.peer.writeAndFlush(new TextWebSocketFrame("hello from the server"));
                waitFor(() -> mc.field_71439_g.chatLines.stream().anyMatch(l -> l.func_150260_c().equals("hello from the server")));
                String printed = ClientTestSupport.printed(mc, "one", "two");
                assertTrue(printed.contains("[chat] hello from the server"), "printed by the next line, once");
                assertEquals(printed.indexOf("hello from"), printed.lastIndexOf("hello from"));

                assertEquals(0, type(mc, name(ChatSendCommand.class) + " hi all").size());
                assertEquals("{\"content\":\"hi all\"}", server.received.poll(5, TimeUnit.SECONDS));
                assertEquals(1, type(mc, name(ChatToCommand.class) + " someone hi you").size());
                assertEquals("{\"receiver\":\"someone\",\"content\":\"hi you\"}", server.received.poll(5, TimeUnit.SECONDS));

                mc.func_71353_a(null);
                try {
                    server.peer.writeAndFlush(new TextWebSocketFrame("while no world is loaded")).sync();
                    Thread.sleep(200);
                    assertTrue(chat.getClient().isReady() && server.peer.isActive(), "the message is logged and the connection stays up");
                } finally {
                    Main.createGame();
                }
            } finally {
                chat.setState(false);
            }
            waitFor(() -> !server.peer.isActive());
        }
    }

    @Test
    void chatModuleSavedAsOnConnectsAfterARestart() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        try (LocalServer server = new LocalServer()) {
            ChatModule chat = switchOnChat(mc, server);
            try {
                waitFor(() -> server.peer != null);
                ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.valuesConfig);
                server.peer = null;
                Process second = ClientTestSupport.startAgain("chat-restart.log");
                try {
                    waitFor(() -> server.peer != null, 15000);
                } finally {
                    second.getOutputStream().close();
                    second.waitFor(15, TimeUnit.SECONDS);
                }
            } finally {
                chat.setState(false);
            }
        }
    }

    @Test
    void chatCommandsAnswerWhenTheModuleIsOffOrTheServerIsGone() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        String send = name(ChatSendCommand.class) + " hi";
        String sendTo = name(ChatToCommand.class) + " someone hi";
        try (LocalServer server = new LocalServer()) {
            List<String> off = type(mc, send);
            assertEquals(1, off.size());
            assertEquals(1, type(mc, sendTo).size());

            ChatModule chat = switchOnChat(mc, server);
            try {
                waitFor(() -> chat.getClient().isReady() && server.peer != null);
                server.peer.close().sync();
                waitFor(() -> !chat.getClient().isReady());
                List<String> gone = type(mc, send);
                assertEquals(1, gone.size());
                assertNotEquals(off, gone);
                assertEquals(1, type(mc, sendTo).size());
                assertNull(server.received.poll(200, TimeUnit.MILLISECONDS));
            } finally {
                chat.setState(false);
            }
        }
    }

    private static byte[] frame(int type, String body) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + data.length).putInt(Integer.reverseBytes(type))
                .putInt(Integer.reverseBytes(data.length)).put(data).array();
    }

    private static String readFrame(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int type = Integer.reverseBytes(data.readInt());
        byte[] body = new byte[Integer.reverseBytes(data.readInt())];
        data.readFully(body);
        return type + " " + new String(body, StandardCharsets.UTF_8);
    }

    @Test
    void entryVisitorHandsAReplyInPartsToItsDispatcherOnceAndStopsWhenThePeerCloses() throws Exception {
        File path = new File(Files.createTempDirectory("ipc").toFile(), "socket");
        try (AFUNIXServerSocket server = AFUNIXServerSocket.bindOn(AFUNIXSocketAddress.of(path))) {
            BlockingQueue<PacketFrame> heard = new LinkedBlockingQueue<>();
            BlockingQueue<Thread> reader = new LinkedBlockingQueue<>();
            SocketClient client = new SocketClient();
            client.connect(path.getPath(), (visitor, frame) -> {
                reader.offer(Thread.currentThread());
                heard.add(frame);
            });
            try (Socket peer = server.accept()) {
                BlockingQueue<PacketFrame> answered = new LinkedBlockingQueue<>();
                client.sendPacket(PacketFrame.FrameType.FRAME, new FrameBody("{\"cmd\":\"ask\"}"), new TaskDispatcher(answered::add));
                String nonce = new FrameBody(readFrame(peer.getInputStream()).substring(2)).get("nonce");
                byte[] reply = frame(PacketFrame.FrameType.FRAME.ordinal(), "{\"nonce\":\"" + nonce + "\"}");
                OutputStream out = peer.getOutputStream();
                for (int[] part : new int[][] {{0, 4}, {4, 10}, {10, reply.length}}) {
                    out.write(reply, part[0], part[1] - part[0]);
                    out.flush();
                    Thread.sleep(120);
                }
                PacketFrame answer = answered.poll(5, TimeUnit.SECONDS);
                assertEquals("{\"nonce\":\"" + nonce + "\"}", answer.getBody().toString());
                assertSame(answer, heard.poll(5, TimeUnit.SECONDS));

                out.write(reply);
                assertEquals(answer.getBody().toString(), heard.poll(5, TimeUnit.SECONDS).getBody().toString());
                assertNull(answered.poll(200, TimeUnit.MILLISECONDS));
            }
            Thread thread = reader.poll();
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    void encryptionRequestIsAnsweredWithTheSharedKeyAndToken() throws Exception {
        ClientTestSupport.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair server = generator.generateKeyPair();
        byte[] token = {4, 8, 15, 16};
        NetworkManager connection = new NetworkManager();

        new NetHandlerLoginClient(connection).func_147389_a(new S01PacketEncryptionRequest("", server.getPublic(), token));

        assertEquals(1, connection.sentPackets.size());
        C01PacketEncryptionResponse answer = (C01PacketEncryptionResponse) connection.sentPackets.get(0);
        assertArrayEquals(token, answer.func_149299_b(server.getPrivate()));
        assertArrayEquals(connection.encryptionKey.getEncoded(), answer.func_149300_a(server.getPrivate()).getEncoded());
    }

    @Test
    void nameLookupFormatsTheUuid() {
        java.util.UUID uuid = java.util.UUID.randomUUID();
        assertEquals("profile/" + uuid, new UuidFormatter("profile/%s").formatUuid(uuid));
    }

    @Test
    void loopThreadRunsItsTaskUntilStopped() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        LoopThread loop = new LoopThread(runs::incrementAndGet, "loop");
        loop.start();
        long end = System.currentTimeMillis() + 5000;
        while (runs.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(1);
        }
        assertTrue(runs.get() >= 3);
        loop.stop();
        Thread.sleep(50);
        int stopped = runs.get();
        Thread.sleep(50);
        assertEquals(stopped, runs.get());
    }
}
