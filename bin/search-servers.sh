#!/usr/bin/env bash
# Starts, when not running yet, the servers the search engine talks to (all from stubs/servers, on loopback):
# Elasticsearch 9201, RocketMQ 9876/10911, the Milvus stand-in 19530, the NER stand-in 18080 and the embedding
# stand-in 18081. Logs and data go to stubs/servers/target/run/.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f stubs/servers/target/classpath.txt ] || mvn -B -q install -DskipTests -pl stubs/framework,stubs/servers
run=stubs/servers/target/run
mkdir -p "$run"
cp="stubs/servers/target/classes:$(cat stubs/servers/target/classpath.txt)"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

start() { # name port class args...
    local name=$1 port=$2; shift 2
    if up "$port"; then return; fi
    nohup java --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.nio=ALL-UNNAMED \
        --add-opens java.base/sun.nio.ch=ALL-UNNAMED -cp "$cp" "$@" > "$run/$name.log" 2>&1 &
}

start elasticsearch 9201 com.quanovio.stubs.ElasticsearchServer "$run/elasticsearch"
start rocketmq 10911 com.quanovio.stubs.RocketMqServer "$run/rocketmq" UCC_SE_SYNC_EVENT
start milvus 19530 com.quanovio.stubs.MilvusServer 19530
start ner 18080 com.quanovio.stubs.NerServer 18080
start embedding 18081 com.quanovio.stubs.EmbeddingServer 18081

for port in 9201 9876 10911 19530 18080 18081; do
    for _ in $(seq 1 120); do up "$port" && break; sleep 1; done
    up "$port" || { echo "server on port $port did not start; see $run/*.log" >&2; exit 1; }
done
until curl -s "127.0.0.1:9201/_cluster/health?wait_for_status=yellow&timeout=5s" | grep -q '"status"'; do sleep 1; done
echo "Search servers are up."
