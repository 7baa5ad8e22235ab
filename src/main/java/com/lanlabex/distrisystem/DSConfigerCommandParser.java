/*
 * Reads commands one after another from a Fetcher and sends each to the handler registered under
 * its name. Each round reads a 64-byte header, reads ParamsSize more bytes if that is nonzero,
 * decodes them and calls the handler. The loop ends when a read returns null or the header is
 * rejected. When no handler replies, the default reply is sent.
 */
package com.lanlabex.distrisystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DSConfigerCommandParser {
    private final Map<String, DSCommandHandler> _commandsPair;
    
    // 会话时间，单位毫秒
    private int sessionTime;

    public DSConfigerCommandParser() {
        _commandsPair = new HashMap<>();
        sessionTime = 5000;
    }

    public void addCommandHandler(String commandName, DSCommandHandler commandHandler) {
        // Keys are lower-cased, like the names the header constructor produces. Registering a
        // second handler under the same name replaces the first one.
        _commandsPair.put(commandName.toLowerCase(), commandHandler);
    }

    public List<String> getSupportCommands() {
        return new ArrayList<>(_commandsPair.keySet());
    }

    public void setSessionTime(int time) {
        sessionTime = time;
    }

    // 支持会话，以同步方式解析指令，客户端需要通过会话的方式确保指令处理结果
    public void parseCommands(Fetcher fetcher) {
        while (true) {
            // Without this reset, the flag left over from the previous command would block every
            // reply to this one.
            fetcher.resetResponsed();

            // 读取 Command Header
            byte[] data = fetcher.read(DSConfigerCommandHeader.HeaderLength, sessionTime);
            if (data == null) {
                break;
            }
            DSConfigerCommandHeader header = DSConfigerCommandHeader.fromBytes(data);
            if (header == null) {
                break;
            }

            //读取 Command Pararm
            DSConfigerParams cfgParams = null;
            if (header.ParamsSize != 0) {
                data = fetcher.read(header.ParamsSize, sessionTime);
                if (data == null) {
                    break;
                }
                cfgParams = DSConfigerParams.fromBytes(data);
            }
            // When no handler matches, the client still receives a text reply rather than nothing.
            if (_commandsPair.containsKey(header.Name)) {
                _commandsPair.get(header.Name).doCommand(fetcher, header, cfgParams);
            } else {
                fetcher.responseText("Command not support.");
            }
            if (!fetcher.isResponsed()) {
                fetcher.responseDefault();
            }
        }
    }
}
