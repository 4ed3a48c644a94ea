#!/usr/bin/env bash
# Starts, when not running yet, the stand-ins the governance service talks to (all from stubs/servers, on loopback):
# the Oozie stand-in 11000. Logs go to stubs/servers/target/run/.
set -euo pipefail
cd "$(dirname "$0")/.."
run=stubs/servers/target/run
mkdir -p "$run"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

start() { # name port class args...
    local name=$1 port=$2 class=$3
    shift 2
    if up "$port"; then return; fi
    if [ ! -f stubs/servers/target/classpath.txt ] || [ ! -f "stubs/servers/target/classes/${class//.//}.class" ]; then
        mvn -B -q install -DskipTests -pl stubs/framework,stubs/servers
    fi
    nohup java -cp "stubs/servers/target/classes:$(cat stubs/servers/target/classpath.txt)" "$@" \
        > "$run/$name.log" 2>&1 &
    for _ in $(seq 1 60); do up "$port" && return; sleep 1; done
    echo "$name did not start on port $port; see $run/$name.log" >&2
    exit 1
}

start oozie 11000 com.quanovio.stubs.OozieServer 11000
echo "Governance servers are up."
