/*
 * Logs in to a remote host over SSH with a password or a key file, uploads files by scp, and
 * closes the connection. Each thread keeps its own client and session in ThreadLocals, so the
 * calls must run on one thread in order: login or loginByFileKey, then scpPut, then logOut. Every
 * login first tears down any earlier session on the thread. Login failures are logged and returned
 * as false after cleanup, not thrown. Server keys are checked against known hosts, and unknown
 * hosts are rejected.
 */
package com.quanovio.data.constant;

import com.quanovio.data.bo.RemoteConnectBO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.keyverifier.DefaultKnownHostsServerKeyVerifier;
import org.apache.sshd.client.keyverifier.RejectAllServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.keyprovider.FileKeyPairProvider;
import org.apache.sshd.scp.client.ScpClientCreator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 远程 Linux 主机：ssh 登录（密码或密钥文件）、scp 上传、退出。
 * 一个线程一次持有一个会话：先 login/loginByFileKey，再 scpPut，最后 logOut。
 */
public final class ConnectLinuxCommand {

    private static final Logger log = LoggerFactory.getLogger(ConnectLinuxCommand.class);

    private static final int DEFAULT_PORT = 22;
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * These are per thread, so scpPut on another thread sees no session. A thread keeps its client
     * until logOut runs.
     */
    private static final ThreadLocal<SshClient> CLIENT = new ThreadLocal<>();
    private static final ThreadLocal<ClientSession> SESSION = new ThreadLocal<>();

    private ConnectLinuxCommand() {
    }

    /**
     * 用户名密码登录，成功返回 true。
     */
    public static boolean login(RemoteConnectBO remoteConnect) {
        try {
            ClientSession session = connect(remoteConnect);
            session.addPasswordIdentity(remoteConnect.getPassword());
            // authenticate returns true or throws, so a rejected login or a timeout ends in the
            // catch and returns false.
            return authenticate(session, remoteConnect);
        } catch (Exception e) {
            log.error("登录主机{}失败", remoteConnect.getIp(), e);
            logOut();
            return false;
        }
    }

    /**
     * 密钥文件登录（keyfilePass 为密钥文件口令，无口令传 null），成功返回 true。
     */
    public static boolean loginByFileKey(RemoteConnectBO remoteConnect, File keyFile, String keyfilePass) {
        try {
            ClientSession session = connect(remoteConnect);
            FileKeyPairProvider keyPairProvider = new FileKeyPairProvider(keyFile.toPath());
            if (keyfilePass != null) {
                keyPairProvider.setPasswordFinder(FilePasswordProvider.of(keyfilePass));
            }
            // With an empty key file nothing is added, so the method returns false before it tries
            // to authenticate.
            boolean hasKey = false;
            for (KeyPair keyPair : keyPairProvider.loadKeys(session)) {
                session.addPublicKeyIdentity(keyPair);
                hasKey = true;
            }
            if (!hasKey) {
                log.error("密钥文件{}中没有可用的密钥", keyFile);
                logOut();
                return false;
            }
            return authenticate(session, remoteConnect);
        } catch (Exception e) {
            log.error("密钥登录主机{}失败", remoteConnect.getIp(), e);
            logOut();
            return false;
        }
    }

    /**
     * 把本地文件 scp 上传到已登录主机的目标路径（目录或文件名）。
     */
    public static void scpPut(String localFile, String remoteTargetDirectory) throws IOException {
        ClientSession session = SESSION.get();
        // This also rejects a session that the server has already closed.
        if (session == null || !session.isOpen()) {
            throw new IOException("未登录远程主机，无法上传文件" + localFile);
        }
        ScpClientCreator.instance().createScpClient(session).upload(Paths.get(localFile), remoteTargetDirectory);
    }

    /**
     * 退出登录，关闭当前线程的会话；未登录时不做任何事。
     */
    public static void logOut() {
        ClientSession session = SESSION.get();
        SshClient client = CLIENT.get();
        // The thread locals are cleared before closing, so a failing close still leaves the thread
        // without state. A repeat call finds nulls and does nothing.
        SESSION.remove();
        CLIENT.remove();
        if (session != null) {
            try {
                session.close();
            } catch (IOException e) {
                log.warn("关闭ssh会话失败", e);
            }
        }
        if (client != null) {
            client.stop();
        }
    }

    private static ClientSession connect(RemoteConnectBO remoteConnect) throws IOException {
        // Releases any client still held by this thread before a new one replaces it.
        logOut();
        // A null or blank port gives 22, and " 2222 " gives 2222. A non-numeric port throws
        // NumberFormatException, which login reports as false.
        int port = StringUtils.isBlank(remoteConnect.getPort()) ? DEFAULT_PORT : Integer.parseInt(remoteConnect.getPort().trim());
        SshClient client = SshClient.setUpDefaultClient();
        // Host keys not found in known hosts go to the reject-all verifier, so the connection
        // fails.
        client.setServerKeyVerifier(new DefaultKnownHostsServerKeyVerifier(RejectAllServerKeyVerifier.INSTANCE));
        client.start();
        // The client is stored before connecting, so if the connect fails, logOut can still stop
        // it.
        CLIENT.set(client);
        // Waits up to 30 seconds for the connection and throws on timeout or failure.
        ClientSession session = client.connect(remoteConnect.getUserName(), remoteConnect.getIp(), port)
                .verify(TIMEOUT_SECONDS, TimeUnit.SECONDS).getSession();
        SESSION.set(session);
        return session;
    }

    private static boolean authenticate(ClientSession session, RemoteConnectBO remoteConnect) throws IOException {
        // Authentication has the same 30-second limit.
        session.auth().verify(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        log.info("登录主机{}成功", remoteConnect.getIp());
        return true;
    }
}
